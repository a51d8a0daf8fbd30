/*
 * Turns a JSON array of objects into a list of HashMaps with one map per object. Values are kept
 * as raw JsonElements and are not converted to Java types.
 */
package cn.com.pelribex.pad7.model.http.bean.adapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public  class MapListAdapter implements JsonDeserializer<List<Map<String, Object>>>{
    @Override
    public List<Map<String, Object>> deserialize(JsonElement json,  Type type, JsonDeserializationContext context) throws JsonParseException {
        List<Map<String,Object>> mapList = new ArrayList<>();
        // Throws IllegalStateException if the element is not an array. An empty array yields an
        // empty list.
        JsonArray jsonArray = json.getAsJsonArray();
        JsonElement je = null;
        JsonObject jobj = null;
        Iterator<JsonElement> iterator = jsonArray.iterator();
        while(iterator.hasNext()){
            je = iterator.next();
            // Any element that is not an object, such as a number or null, makes getAsJsonObject
            // throw.
            jobj = je.getAsJsonObject();
            Iterator<Map.Entry<String, JsonElement>> iteratorJe = jobj.entrySet().iterator();
            // HashMap does not keep the JSON key order, so iteration order over a map can differ
            // from the source object.
            Map<String,Object> map = new HashMap<>();
            while(iteratorJe.hasNext()){
                Map.Entry<String,JsonElement> mapEntry = iteratorJe.next();
                map.put(mapEntry.getKey(),mapEntry.getValue());
            }
            mapList.add(map);
        }

        return mapList;
    }
}
