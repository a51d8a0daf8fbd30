/*
 * Generic tag: a display name plus a payload of any type T, both mutable and unchecked.
 */
package cn.com.pelribex.pad7.page.buffet.main.temp;

/**
 * 临时菜界面的一个标签（分类或单位）：显示名称及对应的数据
 */
public class TagBean<T> {
    private String name;
    private T data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
