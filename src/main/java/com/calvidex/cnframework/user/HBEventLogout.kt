/*
 * Stateless empty class; instances differ from others only by type.
 */
package com.calvidex.cnframework.user

class HBEventLogout
