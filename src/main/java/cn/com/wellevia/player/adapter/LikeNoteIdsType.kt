/*
 * Gson type token that lets Gson rebuild an ArrayList<Long> of ids.
 */
package cn.com.wellevia.player.adapter

import com.google.gson.reflect.TypeToken

class LikeNoteIdsType : TypeToken<ArrayList<Long>>()
