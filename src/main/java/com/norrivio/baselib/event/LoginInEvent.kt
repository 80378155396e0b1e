package com.norrivio.baselib.event

/**
 * Posted when the server says the user must sign in again; code and msg come from the server.
 */
class LoginInEvent(var code: Int, var msg: String?)
