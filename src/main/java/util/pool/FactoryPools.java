package util.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

import java.util.ArrayList;
import java.util.List;

/** A set of utility methods for {@link Pool}s. */
public final class FactoryPools {
    /**
     * A single instance serves every element type because reset never reads its argument. The
     * unchecked cast in defaultResetter depends on that.
     */
    private static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    /**
     * Poolables wrapped here get no field clearing on release. Only their StateVerifier flag
     * changes, in ResettingPool.
     */
    private static <T extends Poolable> Pool<T> wrapWithDefaultResetter(
            Pool<T> pool, Factory<T> factory) {
        return wrapPool(pool, factory, FactoryPools.<T>defaultResetter());
    }

    private static <T> Pool<T> wrapPool(
            Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new ResettingPool<>(pool, factory, resetter);
    }

    private static <T> Resetter<T> defaultResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }

    /**
     * Returns a simple (not thread-safe) {@link Pool} with the given maximum pool size. The returned
     * pool does <b>not</b> attempt to clear reference fields.
     *
     * @param maxPoolSize The maximum number of objects to store in the pool.
     * @param factory The factory to use to create new instances.
     * @param <T> The type of {@link Poolable} object in the pool.
     */
    public static <T extends Poolable> Pool<T> createSimplePool(int maxPoolSize, Factory<T> factory) {
        // SimplePool rejects a maxPoolSize of zero or less with IllegalArgumentException.
        return wrapWithDefaultResetter(new SimplePool<T>(maxPoolSize), factory);
    }

    /**
     * Returns a simple (not thread-safe) {@link Pool} of {@link List Lists} with a default maximum
     * size.
     *
     * @param <T> The type of object contained by the pool.
     */
    public static <T> Pool<List<T>> createListPool() {
        // Twenty lists are kept at most. Lists released beyond that are not stored.
        final int defaultMaxListSize = 20;
        return createSizedListPool(defaultMaxListSize);
    }

    /**
     * Returns a simple (not thread-safe) {@link Pool} of {@link List Lists}.
     *
     * @param maxPoolSize The maximum number of {@link List Lists} to store in the pool.
     * @param <T> The type of object contained by the pool list.
     */
    public static <T> Pool<List<T>> createSizedListPool(int maxPoolSize) {
        return wrapPool(
                new SimplePool<List<T>>(maxPoolSize) /* pool */,
                new Factory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                } /* factory */,
                new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> object) {
                        // Clearing on release leaves old elements unreachable through a pooled
                        // list, and every acquire then hands out an empty list.
                        object.clear();
                    }
                } /* resetter */);
    }

    /**
     * Interface for a factory that can produce new instances of type T.
     *
     * @param <T> The type of object that the factory creates.
     */
    public interface Factory<T> {
        T create();
    }

    /**
     * Interface for a class that can reset instances of a particular type when they are released
     * back to the pool via {@link Pool#release(Object)}.
     *
     * @param <T> The type of object that the resetter can reset.
     */
    public interface Resetter<T> {
        void reset(T object);
    }

    /** A {@link Pool} decorator that adds resetting functionality. */
    private static final class ResettingPool<T> implements Pool<T> {
        private final Pool<T> pool;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        ResettingPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // An empty pool gives null here, so the factory supplies the instance instead. Acquire
            // returns null only if the factory does.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                // The check skips building the message string when verbose logging is off.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Pooled and freshly created objects both leave acquire marked not recycled.
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().setRecycled(false /*isReleased*/);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            // The flag is set before reset and before the pool decides. If the pool is full,
            // release returns false and the object is dropped while still marked released.
            // SimplePool throws IllegalStateException when the same instance is already pooled,
            // and by then the resetter has already run.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().setRecycled(true /*isReleased*/);
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    /**
     * An interface an object to be pooled can implement to allow its pooled state to be checked in
     * certain conditions.
     */
    public interface Poolable {
        /** Returns the {@link StateVerifier} for the object. */
        StateVerifier getPoolState();
    }
}
