/*
 * Shared logic behind the predicates' and, or and negate. The factory methods build AndPredicate,
 * OrPredicate and NegatePredicate, whose test methods call back into allOf, anyOf and notMatches
 * here.
 */
package app.compat.predicate;

import android.annotation.SuppressLint;

import androidx.core.util.Predicate;

import java.util.Objects;

public final class PredicateUtils {
    
    @SuppressLint("MissingNullability")
    public static Predicate andDefault(Predicate self, Predicate other) {
        // A null argument throws NullPointerException here, when the predicate is built, instead
        // of on the first test.
        Objects.requireNonNull(other);
        return new AndPredicate(self, other) ;
    }
    
    @SuppressLint("MissingNullability")
    public static Predicate negateDefault(Predicate self) {
        return new NegatePredicate(self);
    }
    
    @SuppressLint("MissingNullability")
    public static Predicate orDefault(Predicate self, Predicate other) {
        Objects.requireNonNull(other);
        return new OrPredicate(self, other);
    }
    
    public static boolean anyOf(Predicate self, Predicate other, Object object) {
        return self.test(object) || other.test(object);
    }
    
    public static boolean allOf(Predicate self, Predicate other, Object object) {
        return self.test(object) && other.test(object);
    }
    
    public static boolean notMatches(Predicate self, Object object) {
        return !self.test(object);
    }
}
