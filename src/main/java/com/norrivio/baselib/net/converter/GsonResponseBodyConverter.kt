/*
 * Turns a response body into T, checking the server's envelope unless T is itself a parameterized
 * BaseNetModel. For other types it walks the top-level object field by field, filling a
 * BaseNetModel with code and message and decoding "data" with the adapter for T. It then returns
 * that data or throws a ResponseException chosen by the code. The body is closed when conversion
 * ends, whether it returns or throws.
 */
package com.norrivio.baselib.net.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.norrivio.baselib.net.BaseNetModel
import com.norrivio.baselib.net.exception.ExceptionReason
import com.norrivio.baselib.net.exception.ResponseException

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter

class GsonResponseBodyConverter<T> internal constructor(
        val gson: Gson,
        val adapter: TypeAdapter<T>,
        val type: Type
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        val jsonReader = gson.newJsonReader(value.charStream())
        value.use {
            //null 为解析异常
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull()
                // A top-level JSON null is consumed and rejected with code 0 before any envelope
                // handling.
                throw ResponseException(0, ExceptionReason.PARSE_ERROR, "数据格式异常")
            }
            //泛型为BaseNetModel,直接解析数据
            val responseType = type
            // When the declared type is BaseNetModel<...>, the adapter reads the whole body as
            // that type and no code is checked here, so callers receive error envelopes as
            // ordinary results.
            if (responseType is ParameterizedType && responseType.rawType == BaseNetModel::class.java) {
                return adapter.read(jsonReader)
            }

            val baseNetModel = BaseNetModel<T>()
            // Stays null when the body has no "data" field; a code of 0 then ends in PARSE_EMPTY.
            var data: T? = null
            try {
                jsonReader.beginObject()   //开始读取json
                while (jsonReader.hasNext()) {//是否有下一个字段
                    val name =
                            jsonReader.nextName()    //读取字段名, nextName自动进入value, 然后可以选择性读取值(nextInt(), nextBoolean()...),否则skipValue()可以直接跳过这个key-value
                    when (name) {
                        "msg" -> {
                            if (jsonReader.peek() == JsonToken.STRING) {
                                baseNetModel.message = jsonReader.nextString()
                            }
                        }
                        "code" -> {
                            if (jsonReader.peek() == JsonToken.NUMBER) {
                                baseNetModel.code = jsonReader.nextInt()
                            }
                        }
                        "success" -> {
                            // success is stored but not consulted below; only code decides the
                            // outcome.
                            if (jsonReader.peek() == JsonToken.BOOLEAN) {
                                baseNetModel.success = jsonReader.nextBoolean()
                            }
                        }
                        "data" -> {
                            // The data field is decoded with the adapter for T, so T describes the
                            // payload, not the envelope around it.
                            data = adapter.read(jsonReader)
                        }
                        "message" -> {
                            if (jsonReader.peek() == JsonToken.STRING) {
                                baseNetModel.message = jsonReader.nextString()
                            }
                        }
                        "errorData" -> {
                            // Only an object value is entered; inside it every key except a
                            // string-valued errorType is skipped.
                            if (jsonReader.peek() == JsonToken.BEGIN_OBJECT) {
                                jsonReader.beginObject()
                                while (jsonReader.hasNext()) {
                                    val s = jsonReader.nextName()
                                    if (s == "errorType" && jsonReader.peek() == JsonToken.STRING) {
                                        baseNetModel.message = jsonReader.nextString()
                                    } else {
                                        jsonReader.skipValue()
                                    }
                                }
                                jsonReader.endObject()
                            }
                        }
                        else -> {
                            //处理一些不想要的字段
                            jsonReader.skipValue()
                        }
                    }
                }
                jsonReader.endObject()  //结束对象读取
            } catch (e: Exception) {
                // Any failure inside the loop, including a malformed data payload, becomes
                // PARSE_ERROR carrying whatever code had been read before the failure.
                throw ResponseException(baseNetModel.code, ExceptionReason.PARSE_ERROR, "数据解析异常")
            }
            //服务器错误
            when (baseNetModel.code) {
                0 -> {
                    if (data != null) {
                        return data!!
                    }
                    throw ResponseException(0, reason = ExceptionReason.PARSE_EMPTY)
                }
                3 , 4-> {   //未登录
                    throw ResponseException(baseNetModel.code, reason = ExceptionReason.UN_LOGIN, msg = baseNetModel.message)
                }
                else -> throw  ResponseException(baseNetModel.code, reason = ExceptionReason.UNKNOWN_ERROR, msg = baseNetModel.message)
            }

        }
    }
}
