/*
 * Enumerates status kinds, each pairing a short code string with a Chinese description that the
 * getters return.
 */
package com.dortano.multicriteriasdk.enumtype;

    public enum  DataStatus {
    VERSION("01", "版本号"),
    ERRORSTAYUS("02", "测试异常"),
    REALTIMESTATUS("04", "当前测试值"),
    HISTORYSTATUS("05", "历史数据值"),
    ORDERNUMBER("20", "历史数据序号"),
    PROCESSDATA("B7", "测量过程值"),
    RETROACTIVEDAA("0E", "历史数据补发"),
    GET_TIME("0C", "获取时间"),
    COMMUNICATION_TEST("H01", "通信测试"),
    COMMAND_IS_NOT_SUPPORTED("00", "暂不支持这个指令")
    ;

    /**
     * Both fields are public and mutable, so a setter call or a direct write changes the value on
     * the single enum constant for every user in the process.
     */
    public String code;
    public String desc ;
    DataStatus(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
}
