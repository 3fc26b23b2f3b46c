/*
 * Maps numeric gift-type codes 0, 1 and 2 to the exchange, sell and give kinds. obtain turns any
 * other number, for example 5, into UNKOWN, whose type() returns -1.
 */
package com.mt.act;

/**
 * @类名 GiftType
 * @描述 礼包类型
 */
public enum GiftType {

    /**
     * 兑换礼包
     */
    EXCHANGE_TYPE(0),
    /**
     * 出售礼包
     */
    SELL_TYPE(1),
    /**
     * 赠送礼包
     */
    GIVE_TYPE(2),
    UNKOWN(-1);

    private int value;

    GiftType(int value) {
        this.value = value;
    }

    public static GiftType obtain(int value) {
        switch (value) {
            case 0:
                return EXCHANGE_TYPE;
            case 1:
                return SELL_TYPE;
            case 2:
                return GIVE_TYPE;
            default:
                return UNKOWN;
        }

    }

    public final int type() {
        return this.value;
    }

}
