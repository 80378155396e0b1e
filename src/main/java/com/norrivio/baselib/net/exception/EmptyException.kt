/*
 * An IOException subclass with an empty message and no other state.
 */
package com.norrivio.baselib.net.exception

import java.io.IOException

class EmptyException : IOException("")
