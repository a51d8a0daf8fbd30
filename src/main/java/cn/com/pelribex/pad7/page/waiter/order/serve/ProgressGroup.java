/*
 * Declares an empty type with no fields or methods.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

public class ProgressGroup {
}
