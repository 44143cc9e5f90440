/*
 * Holds two Gson instances that write Double values as BigDecimal numbers; gsonAlt also leaves
 * HTML characters unescaped and does the writing here, while gson does the reading. Every read
 * first runs JsonFieldValidator on the target class, which throws a RuntimeException for an
 * unsupported model, while JSON syntax errors are printed and turned into null.
 */
package app.device.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * gson 工具
 */
public class GsonUtils {
    public static Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
            @Override
            public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                // BigDecimal.valueOf goes through Double.toString, so the written number is that
                // decimal text, e.g. 0.1 is written as 0.1.
                return new JsonPrimitive(BigDecimal.valueOf(src));
            }
        });
        gson = gsonBuilder.create();
    }

    // JsonElement 转对象
    public static <T> T fromJsonElement(JsonElement json, Class<T> classOfT) {
        JsonFieldValidator.validate(classOfT);

        try {
            // A null element gives null without calling Gson, but the validation above has already
            // run and may have thrown.
            Object object = json == null ? null : gson.fromJson(json, classOfT);
            // 基本类型换成对应的封装类再转换
            // A primitive class such as int.class is swapped for its wrapper, because
            // int.class.cast would throw on a boxed Integer.
            return Primitives.wrap(classOfT).cast(object);
        } catch (JsonSyntaxException e) {
            // Malformed input is only logged, so callers get null, the same result as for JSON
            // null.
            e.printStackTrace();
        }
        return null;
    }


    public static Gson gsonAlt;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
            @Override
            public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                return new JsonPrimitive(BigDecimal.valueOf(src));
            }
        });
        gsonBuilder.disableHtmlEscaping();
        gsonAlt = gsonBuilder.create();
    }

    public static String toJson(Object src) {
        String result;
        if (src == null) {
            // A null source is written as the JSON literal null.
            result = gsonAlt.toJson(JsonNull.INSTANCE);
        } else {
            Class<?> type = src.getClass();
            StringWriter writer = new StringWriter();
            try {
                // Uses the runtime class rather than the declared type, so subclass fields are
                // written; newJsonWriter carries gsonAlt's settings, such as disabled HTML
                // escaping.
                gsonAlt.toJson(src, type, gsonAlt.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            result = writer.toString();
        }
        return result;
    }


    public static <T> T fromJson(String json, Class<T> classOfT) {
        JsonFieldValidator.validate(classOfT);

        try {
            // A null or empty string gives null from Gson; syntax errors are printed and also give
            // null.
            return gson.fromJson(json, classOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }


}
