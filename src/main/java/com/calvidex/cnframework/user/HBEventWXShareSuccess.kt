/*
 * Empty class holding no data; only the type identifies it.
 */
package com.calvidex.cnframework.user

class HBEventWXShareSuccess
