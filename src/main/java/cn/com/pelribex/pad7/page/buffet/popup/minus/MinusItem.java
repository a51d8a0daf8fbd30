/*
 * Row model for the reduce-dish popup: wraps a source object of any type with display text
 * prepared elsewhere and an assist-unit setting, all replaceable through setters.
 */
package cn.com.pelribex.pad7.page.buffet.popup.minus;

import cn.com.pelribex.pad7.view.viewbean.AssistUnitBean;

/**
 * 减菜弹窗中的一行：菜品及显示用的名称、做法、价格、数量
 */
public class MinusItem<T> {
    private T item;
    private String name;
    private String method;
    /**
     * CharSequence, so formatted or styled price text can be stored as is.
     */
    private CharSequence price;
    /**
     * Held as text, so any number formatting happens before it is set.
     */
    private String number;
    // 没有辅助单位时为 -1
    private AssistUnitBean assistUnitBean = new AssistUnitBean(-1L, 1.0, null);

    /**
     * Each row starts with its own default instance until setAssistUnitBean replaces it.
     */
    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public CharSequence getPrice() {
        return price;
    }

    public void setPrice(CharSequence price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public AssistUnitBean getAssistUnitBean() {
        return assistUnitBean;
    }

    public void setAssistUnitBean(AssistUnitBean assistUnitBean) {
        this.assistUnitBean = assistUnitBean;
    }
}
