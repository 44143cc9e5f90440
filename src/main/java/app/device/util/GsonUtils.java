package app.device.util;

import e.g.b.f0.a0.e_2;
import e.g.b.f0.u;
import e.g.b.k_2;
import e.g.b.l;
import e.g.b.q;
import e.g.b.r;
import e.g.b.s;
import e.g.b.w;
import e.g.b.x;
import e.g.b.y;
import e.g.b.z;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Map;

/**
 * gson 工具
 */
public class GsonUtils {
    public static k_2 gson;

    static {
        l gsonBuilder = new l();
        gsonBuilder.b(Double.class, new y<Double>() {
            @Override
            public q serialize(Double src, Type typeOfSrc, x context) {
                // Doubles are written through BigDecimal.valueOf, which uses Double.toString, so
                // 0.1 is emitted as 0.1.
                return new w(BigDecimal.valueOf(src));
            }
        });
        gson = gsonBuilder.a();
    }

    // JsonElement 转对象
    public static <T> T fromJsonElement(q json, Class<T> classOfT) {
        // Validation runs before parsing and throws a RuntimeException for a bad target class;
        // that exception is not caught here.
        JsonFieldValidator.validate(classOfT);

        try {
            // A null element gives a null result instead of being parsed.
            Object object = json == null ? null : gson.b(new e_2(json), classOfT);
            // 基本类型换成对应的封装类再转换
            Map primitiveToWrapper = u.a;
            // A primitive class such as int.class is swapped for its wrapper, because
            // int.class.cast would throw on a boxed Integer.
            Class<T> wrapper = (Class<T>) primitiveToWrapper.get(classOfT);
            return (wrapper != null ? wrapper : classOfT).cast(object);
        } catch (z e) {
            e.printStackTrace();
        }
        return null;
    }


    public static k_2 gsonAlt;

    static {
        l gsonBuilder = new l();
        gsonBuilder.b(Double.class, new y<Double>() {
            @Override
            public q serialize(Double src, Type typeOfSrc, x context) {
                return new w(BigDecimal.valueOf(src));
            }
        });
        // The second instance differs only in this builder flag and is used for writing.
        gsonBuilder.i = false;
        gsonAlt = gsonBuilder.a();
    }

    public static String toJson(Object src) {
        String result;
        if (src == null) {
            // Null input is serialized as the JSON null element.
            result = gsonAlt.g(s.a);
        } else {
            Class<?> type = src.getClass();
            StringWriter writer = new StringWriter();
            try {
                // The runtime class is used, so subclass fields are written as well.
                gsonAlt.i(src, type, gsonAlt.f(writer));
            } catch (IOException e) {
                throw new r(e);
            }
            result = writer.toString();
        }
        return result;
    }


    public static <T> T fromJson(String json, Class<T> classOfT) {
        JsonFieldValidator.validate(classOfT);

        try {
            // Malformed input returns null instead of throwing; validation errors still propagate.
            return gson.c(json, classOfT);
        } catch (z e) {
            e.printStackTrace();
        }
        return null;
    }


}
