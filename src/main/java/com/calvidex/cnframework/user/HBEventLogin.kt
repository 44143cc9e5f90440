/*
 * Empty class with no state; only its type distinguishes it.
 */
package com.calvidex.cnframework.user

class HBEventLogin
