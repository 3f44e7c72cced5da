/*
 * Wraps one shared Gson instance to turn objects into JSON and to parse a JSON array into a typed
 * list; a null parse result becomes an empty list.
 */
package com.zennedor.library.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 工具
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    /**
     * 对象转 json
     */
    public static String gsonToString(Object object) {
        return gson.toJson(object);
    }

    /**
     * json 数组转 List
     */
    public static <T> List<T> gsonToList(String json, Class<T> cls) {
        // TypeToken.getParameterized builds the type List<cls> at runtime, so elements are created
        // as cls rather than Gson's default maps.
        List<T> list = gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        return list == null ? new ArrayList<T>() : list;
    }
}
