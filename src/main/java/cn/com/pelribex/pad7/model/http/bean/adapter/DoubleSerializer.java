package cn.com.pelribex.pad7.model.http.bean.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class DoubleSerializer implements JsonSerializer<Double> {

    @Override
    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext
            context) {
        // BigDecimal.valueOf(double) uses the shortest decimal form, so 0.1 stays 0.1, and a whole
        // number is still sent without a fraction (1, not 1.0); NaN or infinity are passed on as
        // plain doubles.
        if (src.isNaN() || src.isInfinite()) {
            return new JsonPrimitive(src);
        }
        return new JsonPrimitive(new BigDecimal(BigDecimal.valueOf(src).stripTrailingZeros().toPlainString()));
    }
}
