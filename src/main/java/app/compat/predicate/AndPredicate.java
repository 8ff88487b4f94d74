/*
 * Logical AND of two predicates, built by PredicateUtils.andDefault. Its test defers to
 * PredicateUtils.allOf, and further chaining nests more wrappers.
 */
package app.compat.predicate;

import android.annotation.SuppressLint;

import androidx.core.util.Predicate;

public final class AndPredicate implements Predicate {
    
    /**
     * Runs first; when it returns false, second is never evaluated for that object.
     */
    public final Predicate first;
    
    public final Predicate second;
    
    public AndPredicate(Predicate first, Predicate second) {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final boolean test(Object object) {
        return PredicateUtils.allOf(first, second, object);
    }
    
    @SuppressLint("MissingNullability")
    @Override
    public Predicate and(@SuppressLint("MissingNullability") Predicate other) {
        // For example, a.and(b).and(c) builds AndPredicate(AndPredicate(a, b), c), so c runs only
        // after a and b both pass.
        return PredicateUtils.andDefault(this, other);
    }
    
    @SuppressLint("MissingNullability")
    @Override
    public Predicate negate() {
        return PredicateUtils.negateDefault(this);
    }
    
    @SuppressLint("MissingNullability")
    @Override
    public Predicate or(@SuppressLint("MissingNullability") Predicate other) {
        return PredicateUtils.orDefault(this, other);
    }
}
