/*
 * Converts Date values to and from JSON strings with one shared DateFormat whose pattern ends in a
 * literal +00:00 offset, mapping empty strings to null.
 */
package com.nordatra.golf.httpclient.serializer

import com.nordatra.golf.utils.DateUtil
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.text.DateFormat
import java.util.Date

class DateSerializer : JsonDeserializer<Date?>, JsonSerializer<Date> {
    private val _serverFormat: DateFormat = DateUtil.getISODateFormat("yyyy-MM-dd'T'HH:mm:ss'+00:00'")

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
        if (json.asString.isEmpty()) return null
        // Text that does not match the pattern, such as one with a different offset, makes
        // DateFormat.parse throw ParseException.
        return _serverFormat.parse(json.asString)
    }

    override fun serialize(src: Date, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(_serverFormat.format(src))
    }
}
