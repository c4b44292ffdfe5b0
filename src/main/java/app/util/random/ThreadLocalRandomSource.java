/*
 * Supplies random numbers from the calling thread's ThreadLocalRandom. randomInt returns a value
 * from from inclusive to until exclusive, and ThreadLocalRandom throws IllegalArgumentException
 * unless from is less than until.
 */
package app.util.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import checks.NullChecks;
import randomsource.RandomSource;

public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public int randomInt(int from, int until) {
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public Random threadLocalRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        NullChecks.checkNotNullValue(current, "current()");
        return current;
    }
}
