package com.dalvalio.view.dragonmenu.tool;

//占位类
public class EmptyBean {
}
