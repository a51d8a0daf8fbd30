/*
 * Marker interface with no methods; BaseFragment checks its host for it in onAttach.
 */
package cn.com.pelribex.pad7;

public interface IFragmentHolder {
}
