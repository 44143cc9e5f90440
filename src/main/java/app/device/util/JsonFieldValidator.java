/*
 * Checks, before Gson reads a type, that every type reachable from it is acceptable. A type passes
 * if it is a leaf (a primitive, String, a Sparse int, boolean or long array, a JsonElement, or a
 * non-collection Serializable or Parcelable), a parameterized collection or map whose arguments
 * pass, or a class implementing JsonInterface whose fields and superclasses pass in turn. validate
 * starts the walk, validateType dispatches on the kind of Type, and validateParameterized checks
 * the type arguments. One visited set shared across the walk stops cycles and repeated work. The
 * first violation throws a RuntimeException naming the type, the owner and the property.
 */
package app.device.util;

import android.os.Parcelable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;

import com.dortano.multicriteriasdk.utils.JsonInterface;

import com.google.gson.JsonElement;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Gson的json解析字段需要满足以下条件：
 * 一、不能为transient，也不能是static
 * 二、原始类型是
 * 1.primitives：基本数据类型，如int、float、double等以及对应的封装类、字符串
 * 2.SparseBooleanArray
 * 3.SparseIntArray
 * 4.JSONElement子类，如JsonObject、JsonArray等
 * 5.实现Serializable接口，但非算法集合，因此ArrayList等排除在外，但原始对象数组除外；
 * 6.Parcelable子类，但非算法集合。
 * 三、非原始类型
 * 1.算法集合，如 ArrayList、HashMap等，或其数组（ArrayList[]、HashMap[]等）；
 * 2.实现 JsonInterface接口的对象。
 * 四、解析类型（ParameterizedType）
 * 1.算法集合必须有泛型参数，或其有泛型参数父类，如 ArrayList<String>、HashMap<String, String> 等或其为数组（ArrayList<String>[]、HashMap<String>[]）；
 * 2.泛型参数必须满足条件三、2，如算法集合的泛型参数 T 不为原始类型 ，的则 T 必须实现 JsonInterface接口。
 */
public class JsonFieldValidator {

    /**
     * 对 ParameterizedType 类型递归进行验证，验证其自身及携带参数
     */
    public static void validateParameterized(ParameterizedType parameterizedType, String ownerName, String propertyName, Set<Type> resolvedTypes) {
        //获取泛型类型(原始类型)
        Type originalType = parameterizedType.getRawType();
        //原始类型不是集合类型时，验证原始类型本身
        if (!isCollectionOrMapType(originalType) && !resolvedTypes.contains(originalType)) {
            // A parameterized collection or map is accepted on its raw type alone; any other raw
            // type, such as a generic JsonInterface class, is checked as a plain class, fields
            // included.
            validateType(originalType, ownerName, propertyName, 0, resolvedTypes);
        }

        //验证其携带参数
        Type[] typeArguments = parameterizedType.getActualTypeArguments();
        for (Type type : typeArguments) {
            // Each argument is checked recursively: List<Map<String, Foo>> reaches Foo through two
            // nested calls, and Foo must then be a leaf or implement JsonInterface.
            if (resolvedTypes.contains(type)) {
                continue;
            }
            if (type instanceof ParameterizedType) {
                validateParameterized((ParameterizedType) type, ownerName, propertyName, resolvedTypes);
            } else {
                // An argument that is a type variable such as T falls through to the last branch
                // of validateType and throws.
                validateType(type, ownerName, propertyName, 0, resolvedTypes);
            }
        }
    }

    /**
     * 验证总入口
     * @param containerType 外部类型 container
     */
    public static void validate(@NonNull Type containerType) {
        // Starts with an empty visited set and modifiers of 0, so the root is never skipped as
        // static or transient; the root's toString serves as the owner name.
        validateType(containerType, containerType.toString(), "", 0, new HashSet<>());
    }

    /**
     * 验证 propertyType 是否符合要求：集合类型必须参数化，非基础类型必须实现 JsonInterface；会递归验证其字段与父类
     *
     * @param propertyType   解析目标类型
     * @param ownerName      所属类型名称
     * @param propertyName   属性名称，如 age
     * @param modifiers      修饰符，transient 或 static 时跳过验证
     * @param validatedTypes 已经解析过的type
     */
    public static void validateType(@NonNull Type propertyType, @NonNull String ownerName, @NonNull String propertyName, int modifiers, @NonNull Set<Type>
            validatedTypes) {
        // Static and transient fields are skipped because Gson neither reads nor writes them by
        // default.
        if (Modifier.isTransient(modifiers) || Modifier.isStatic(modifiers)) {
            return;
        }

        if (propertyType instanceof Class) {
            final Class<?> targetClass = (Class<?>) propertyType;
            //如果是数组，验证其子类型
            if (targetClass.isArray()) {
                // An array passes if its element type does, so int[] and String[] pass while a raw
                // ArrayList[] throws below.
                validateType(targetClass.getComponentType(), ownerName, propertyName, 0, validatedTypes);
                return;
            }

            //基本类型 为最小单位，直接返回验证成功
            if (isLeafType(targetClass)) {
                return;
            }

            //算法集合必须参数化，不能为原始类型；
            if (isCollectionOrMapType(targetClass)) {
                // Reached only for a raw Class; a field declared as List<String> arrives as a
                // ParameterizedType instead.
                throw new RuntimeException(String.format("%s （类：%s，属性：%s） 必须参数化，不能为原始类型!", targetClass, ownerName, propertyName));
            }

            //是否实现 JsonInterface
            if (!JsonInterface.class.isAssignableFrom(targetClass)) {
                throw new RuntimeException(String.format("%s （类：%s，属性：%s） 没有实现 JsonInterface!", targetClass, ownerName, propertyName));
            }

            //递归验证属性、本身返回时默认认为其是验证通过的。
            validatedTypes.add(propertyType);
            // The type is marked visited before its fields are walked, so a class holding a field
            // of its own type ends the recursion instead of looping.
            for (Field field : targetClass.getDeclaredFields()) {
                if (validatedTypes.contains(field.getGenericType())) {
                    continue;
                }
                // Each field reports the declaring type as owner and passes its own modifiers, so
                // static and transient fields return at once.
                validateType(field.getGenericType(), propertyType.toString(), field.getName(), field.getModifiers(), validatedTypes);
            }

            //验证其父类(非Object类)
            Class<?> superClass = targetClass.getSuperclass();
            // The superclass chain is walked up to, but not including, Object, reusing the
            // original owner and property names in any message.
            if (superClass != Object.class && !validatedTypes.contains(superClass)) {
                try {
                    validateType(superClass, ownerName, propertyName, 0, validatedTypes);
                } catch (Throwable e) {
                    throw e;
                }
            }
        } else if (propertyType instanceof ParameterizedType) {
            //解析泛型
            validateParameterized((ParameterizedType) propertyType, ownerName, propertyName, validatedTypes);
        } else if (propertyType instanceof WildcardType) {
            //通配符类型，验证其第一个上界
            Type upperBound = ((WildcardType) propertyType).getUpperBounds()[0];
            // For ? extends Foo only Foo is checked; an unbounded ? has upper bound Object, which
            // is neither a leaf nor a JsonInterface, so it throws.
            validateType(upperBound, ownerName, propertyName, 0, validatedTypes);
        } else if (propertyType instanceof GenericArrayType) {
            //泛型数组，验证其元素类型
            Type componentType = ((GenericArrayType) propertyType).getGenericComponentType();
            // Covers types such as List<String>[], whose element is then checked as a
            // ParameterizedType.
            validateType(componentType, ownerName, propertyName, 0, validatedTypes);
        } else {
            // Any other Type, such as a type variable, is rejected.
            throw new RuntimeException(String.format("%s （类：%s，属性：%s） 没有实现 JsonInterface!", propertyType, ownerName, propertyName));
        }
    }

    //== 辅助函数==

    public static boolean isSparseLongArrayType(Class<?> targetClass) {
        return SparseLongArray.class.isAssignableFrom(targetClass);
    }

    //是否基础类型，如果是直接返回规则验证通过。
    public static boolean isLeafType(Type type) {
        // Only concrete classes can be leaves; parameterized, wildcard and generic array types
        // return false here.
        if (!(type instanceof Class)) {
            return false;
        }

        Class<?> clazz = (Class<?>) type;

        //基础类型、String；或SparseBooleanArray等基础类型集合；继承 JSONElement (JsonObject/JsonArray);
        if (clazz.isPrimitive() || clazz == String.class || SparseBooleanArray.class.isAssignableFrom(clazz) || SparseIntArray.class
                .isAssignableFrom(
                clazz) || isSparseLongArrayType(clazz) || JsonElement.class
                .isAssignableFrom(clazz)) {
            // These types end the walk; their own fields are never inspected.
            return true;
        }

        //实现对象序列化接口Serializable、Parcelable
        if (Serializable.class.isAssignableFrom(clazz) || Parcelable.class.isAssignableFrom(clazz)) {
            //集合类型不算基础类型，需继续验证
            if (isCollectionOrMapType(clazz)) {
                // For example, ArrayList is Serializable but returns false here, so validateType
                // then requires it to be parameterized; HashMap behaves the same.
                return false;
            } else {
                return true;
            }
        }

        // Any other class, such as a plain model, must implement JsonInterface to pass
        // validateType.
        return false;
    }

    public static boolean isCollectionOrMapType(Type type) {
        if (!(type instanceof Class)) {
            return false;
        }

        Class<?> clazz = (Class<?>) type;
        // SparseArray and SparseArrayCompat count as collections and so must be parameterized,
        // while SparseIntArray, SparseBooleanArray and SparseLongArray are leaves.
        return Collection.class.isAssignableFrom(clazz) || Map.class.isAssignableFrom(clazz) || SparseArray.class.isAssignableFrom(clazz)
                || SparseArrayCompat.class
                .isAssignableFrom(
                clazz);
    }

}
