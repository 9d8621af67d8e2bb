// Stand-in for Spartan Weaponry's WeaponType (another mod).
package com.oblivioussp.spartanweaponry.util;

public enum WeaponType {
    MELEE
}
