/*
 * Gson type token for ArrayList<Long>, keeping the element type when parsing.
 */
package cn.com.wellevia.player.adapter

import com.google.gson.reflect.TypeToken

class CollectNoteIdsType : TypeToken<ArrayList<Long>>()
