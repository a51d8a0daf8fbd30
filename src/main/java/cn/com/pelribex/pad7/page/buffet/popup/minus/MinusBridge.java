/*
 * Carries the item list and the hooker that the minus dialog reads. A bridge is made only through
 * the nested Builder, whose build copies both references into a new bridge and leaves any unset
 * one null.
 */
package cn.com.pelribex.pad7.page.buffet.popup.minus;

import java.util.List;

public class MinusBridge {

    private List<MinusItem> items;
    private MinusHooker hooker;

    private MinusBridge() {
    }

    public void setItems(List<MinusItem> items) {
        this.items = items;
    }

    public List<MinusItem> getItems() {
        return items;
    }

    public MinusHooker getHooker() {
        return hooker;
    }

    public void setHooker(MinusHooker hooker) {
        this.hooker = hooker;
    }

    /**
     * Each setter returns the same builder so calls can chain. Each build call yields a separate
     * bridge.
     */
    public static class Builder {

        private List<MinusItem> items;
        private MinusHooker hooker;

        public Builder setItems(List<MinusItem> items) {
            this.items = items;
            return this;
        }

        public Builder setHooker(MinusHooker hooker) {
            this.hooker = hooker;
            return this;
        }

        public MinusBridge build() {
            MinusBridge bridge = new MinusBridge();
            bridge.setItems(items);
            bridge.setHooker(hooker);
            return bridge;
        }
    }

}
