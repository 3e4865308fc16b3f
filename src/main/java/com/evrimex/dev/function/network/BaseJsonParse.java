/*
 * Turns a JSON object string into an instance of the type argument that a subclass fixes, using
 * reflection. parseJson builds a JSONObject and hands it to parseEntityBean. That method reads the
 * generic superclass of the runtime class, creates the bean with its no-arg constructor, and
 * copies in every JSON key that matches a declared field name. Malformed JSON gives null, and so
 * does a bean in which no field was set.
 */
package com.evrimex.dev.function.network;

import com.evrimex.dev.util.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取json。
 * 解析json。
 */
public class BaseJsonParse<EntityBean> {

    public EntityBean parseJson(String jsonString) {
        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            return parseEntityBean(jsonObj);
        } catch (JSONException e) {
            Logger.myError("parseJson " + jsonString);
            return null;
        }
    }

    private EntityBean parseEntityBean(JSONObject object) {
        EntityBean result = null;
        try {
            // Works only on a subclass that names the type, such as class P extends
            // BaseJsonParse<Bean>. The type argument is taken from the runtime class's generic
            // superclass, which a direct instance of this class does not carry.
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            if (type != null) {
                Class<?> genericClass = (Class<?>) type.getActualTypeArguments()[0];
                if (genericClass != null) {
                    // Needs an accessible no-arg constructor. Instantiation failures are caught
                    // below and leave result null.
                    Object obj = genericClass.newInstance();
                    Field[] fields = genericClass.getDeclaredFields();
                    boolean mark = false;
                    for (Field field : fields) {
                        String name = field.getName();
                        // Matching is by exact field name, so key V_time fills field V_time. Keys
                        // without a field are ignored, and inherited fields are not filled because
                        // only declared fields are listed.
                        if (object.has(name)) {
                            field.setAccessible(true);
                            try {
                                // Unboxing and widening apply. A JSON 60 arrives as an Integer and
                                // can set an int or a double field, but a JSON 1.5 arrives as a
                                // Double and cannot set an int field.
                                field.set(obj, object.get(name));
                                mark = true;
                            } catch (IllegalArgumentException e) {
                                // null or a value of another type: the field keeps its default
                                Logger.myException(e);
                            }
                        }
                    }
                    // mark turns true once any field has been assigned. An object sharing no key
                    // with the bean, such as {}, therefore returns null rather than an empty bean.
                    if (mark) {
                        result = (EntityBean) obj;
                    }
                }
            }
        } catch (IllegalAccessException | InstantiationException | JSONException e) {
            Logger.myException(e);
        }
        return result;
    }
}
