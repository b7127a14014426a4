/*
 * The only kind is ITEM; AppodealApp records it as rewarded granted ITEM.
 */
package com.sysafen.enhance.sdks.implementation.rewarded;

/**
 * What a rewarded ad grants.
 */
public enum RewardType {
    ITEM
}
