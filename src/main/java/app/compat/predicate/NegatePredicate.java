/*
 * Inverts another predicate: test returns the opposite of the target's result via
 * PredicateUtils.notMatches, and chaining wraps this object in turn.
 */
package app.compat.predicate;

import android.annotation.SuppressLint;

import androidx.core.util.Predicate;

public final class NegatePredicate implements Predicate {
    
    /**
     * Evaluated on every test, and any exception it throws propagates unchanged.
     */
    public final Predicate target;
    
    public NegatePredicate(Predicate target) {
        this.target = target;
    }
    
    @Override
    public final boolean test(Object object) {
        return PredicateUtils.notMatches(target, object);
    }
    
    @SuppressLint("MissingNullability")
    @Override
    public Predicate and(@SuppressLint("MissingNullability") Predicate other) {
        return PredicateUtils.andDefault(this, other);
    }
    
    @SuppressLint("MissingNullability")
    @Override
    public Predicate negate() {
        // Negating again adds a second wrapper instead of returning the target; the target still
        // runs once per test.
        return PredicateUtils.negateDefault(this);
    }
    
    @SuppressLint("MissingNullability")
    @Override
    public Predicate or(@SuppressLint("MissingNullability") Predicate other) {
        return PredicateUtils.orDefault(this, other);
    }
}
