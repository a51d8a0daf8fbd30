/*
 * Pairs an integer type tag with a payload of any type.
 */
package cn.com.pelribex.pad7.model.http.download;

public class UpdateData<T> {
    public int type;
    public T data;
}
