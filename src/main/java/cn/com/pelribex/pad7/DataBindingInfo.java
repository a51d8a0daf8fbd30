/*
 * Empty class that declares no fields, constructors or methods.
 */
package cn.com.pelribex.pad7;

public class DataBindingInfo {
}
