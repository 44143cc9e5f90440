/*
 * Declares an empty class without fields; its type alone carries meaning.
 */
package com.calvidex.cnframework.user

class HBEventUserInfoChanged
