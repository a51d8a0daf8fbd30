/*
 * Bridges an Integer field and a JSON boolean.
 */
package cn.com.pelribex.pad7.model.http.bean.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanToIntAdapter extends TypeAdapter<Integer> {
    @Override
    public void write(JsonWriter out, Integer integer) throws IOException {
        // Only exactly 1 is written as true, so 0, 2 or -1 are all written as false.
        if (integer == 1) {
            out.jsonValue(String.valueOf(true));
        } else {
            out.jsonValue(String.valueOf(false));
        }
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        if (in.hasNext()) {
            // true reads as 1 and false as 0, which mirrors write for the values 0 and 1.
            return in.nextBoolean() ? 1 : 0;
        }
        return 0;
    }
}
