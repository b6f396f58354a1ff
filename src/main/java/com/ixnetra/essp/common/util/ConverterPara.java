package com.ixnetra.essp.common.util;

/**
 * 字段值转换参数
 */
class ConverterPara {
    /**
     * One conversion rule: field cvtName holding cvtFrom is stored in the database as cvtTo.
     */
    String cvtName; // BaseBean中的字段名称
    String cvtFrom; // BaseBean中的值
    String cvtTo; // 对应于DB的转换值

}
