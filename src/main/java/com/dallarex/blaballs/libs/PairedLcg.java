/*
 * Two linear congruential sequences that share one multiplier, increment and modulus; each
 * nextValue call advances only its own seed and returns it reduced modulo range.
 */
package com.dallarex.blaballs.libs;

public class PairedLcg {

    int multiplier = 701;
    int increment = 333;
    int modulus = 7000;
    int seedA;
    int seedB;
    int range;

    public PairedLcg(int seedA, int seedB, int range){
        this.seedA = seedA;
        this.seedB = seedB;
        this.range = range;
    }

    public int parityOfSeedA() {
        return seedA % 2;
    }

    public int seedAMod19() {
        return seedA % 19;
    }

    public int parityOfSeedB() {
        return seedB % 2;
    }

    public int seedBMod19() {
        return seedB % 19;
    }

    public int nextValueA() {
        // Example: seedA 10 becomes (7010 + 333) % 7000 = 343, and with range 6 the call returns
        // 1.
        seedA = (multiplier * seedA + increment) % modulus;
        return seedA % range;
    }

    public int nextValueB() {
        seedB = (multiplier * seedB + increment) % modulus;
        return seedB % range;
    }
}
