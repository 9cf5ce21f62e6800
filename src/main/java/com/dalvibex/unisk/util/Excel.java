package com.dalvibex.unisk.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Excel注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)  
public @interface Excel {   
    // 解析名称
    String exportName();
    
    // 指定列宽
    int exportFieldWidth();
    
    // 导入数据转化
	int importConvertSign();
	
	// 导出数据转化
	int exportConvertSign();
    
}
