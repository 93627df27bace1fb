/*
 * Converts objects to and from JSON through two shared Jackson mappers that are configured alike
 * except for key case sensitivity. Every read goes through read, which returns null for null or
 * empty input and for any parse failure (after printing the stack trace), so callers cannot tell
 * bad JSON from no JSON. Only jsonToObj can choose the case-insensitive mapper; list, map and set
 * reads always match keys exactly.
 */
package org.minetec.util;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * JSON转换工具：按字段读写（@JsonProperty给出键名），忽略未知键，日期格式yyyy-MM-dd HH:mm:ss
 */
public class JsonUtil {

	private static final ObjectMapper MAPPER = newMapper(false);

	// 键名不区分大小写（服务器返回的键如UserName、UnitID对应字段userName、unitId）
	private static final ObjectMapper MAPPER_IGNORE_CASE = newMapper(true);

	private static ObjectMapper newMapper(boolean ignoreCase) {
		ObjectMapper mapper = new ObjectMapper();
		// All getters, setters and creators are hidden first, then fields of any visibility are
		// enabled, so only fields are read and written, private ones included.
		mapper.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
		mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
		// Null fields are left out of the output rather than written as null.
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		// An empty string where an object is expected deserializes to null instead of failing.
		mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
		mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
		mapper.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, ignoreCase);
		mapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
		return mapper;
	}

	/**
	 * Serialization failure yields null, not an exception.
	 */
	public static String toJson(Object obj) {
		try {
			return MAPPER.writeValueAsString(obj);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static <T> T jsonToObj(String json, Class<T> cls) {
		return jsonToObj(json, cls, false);
	}

	/**
	 * @param ignoreCase true时键名与字段名匹配不区分大小写
	 */
	public static <T> T jsonToObj(String json, Class<T> cls, boolean ignoreCase) {
		ObjectMapper mapper = ignoreCase ? MAPPER_IGNORE_CASE : MAPPER;
		return read(mapper, json, mapper.getTypeFactory().constructType(cls));
	}

	public static <T> List<T> jsonToObjs(String json, Class<T> cls) {
		return read(MAPPER, json, MAPPER.getTypeFactory().constructCollectionType(List.class, cls));
	}

	public static <V> Map<String, V> jsonToMap(String json, Class<V> cls) {
		return read(MAPPER, json, MAPPER.getTypeFactory().constructMapType(Map.class, String.class, cls));
	}

	public static <V> List<Map<String, V>> jsonToMaps(String json, Class<V> cls) {
		return jsonToMaps(json, Map.class, String.class, cls);
	}

	@SuppressWarnings("rawtypes")
	public static <K, V> List<Map<K, V>> jsonToMaps(String json, Class<? extends Map> mapCls, Class<K> keyCls, Class<V> valueCls) {
		JavaType mapType = MAPPER.getTypeFactory().constructMapType(mapCls, keyCls, valueCls);
		// The inner map type is built first so that each list element is deserialized as mapCls
		// with the given key and value types.
		return read(MAPPER, json, MAPPER.getTypeFactory().constructCollectionType(List.class, mapType));
	}

	/**
	 * @return 可修改的Set
	 */
	public static <T> Set<T> jsonToSet(String json, Class<T> cls) {
		return read(MAPPER, json, MAPPER.getTypeFactory().constructCollectionType(Set.class, cls));
	}

	private static <T> T read(ObjectMapper mapper, String json, JavaType type) {
		if (CharSeqUtil.isEmpty(json)) {
			return null;
		}
		try {
			return mapper.readValue(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
