/*
 * The two SIM slots. Each pairs a slot number, 0 or 1, with the name of its slot constant.
 */
package com.mt.util.phone;

/**
 * SIM卡槽
 */
public enum SimSlot {
    SIM1(0, "GEMINI_SIM_1"),
    SIM2(1, "GEMINI_SIM_2");

    private final int slotNum;
    private final String phoneFieldName;

    SimSlot(int slotNum, String phoneFieldName) {
        this.slotNum = slotNum;
        this.phoneFieldName = phoneFieldName;
    }

    public int getSimSlotNum() {
        return slotNum;
    }

    /**
     * 双卡机型 com.android.internal.telephony.Phone 中该卡槽常量的名称
     */
    public String getPhoneFieldName() {
        return phoneFieldName;
    }

    /**
     * 卡槽号对应的卡槽，其它值返回null
     */
    public static SimSlot obtain(int slotNum) {
        // A linear search over values(). For example, obtain(1) returns SIM2, and obtain(2) or
        // obtain(-1) returns null.
        for (SimSlot slot : values()) {
            if (slot.slotNum == slotNum) {
                return slot;
            }
        }
        return null;
    }
}
