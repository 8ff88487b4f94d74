/*
 * Tests an object by passing the stored Class, the inner Predicate and the object to
 * IntentSanitizer.Builder.sqch. The and, or and negate methods route through PredicateUtils, which
 * wraps this instance in AndPredicate, OrPredicate or NegatePredicate.
 */
package app.compat.intent;

import android.annotation.SuppressLint;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

import app.compat.predicate.PredicateUtils;

public final class ClassPredicate implements Predicate {
    
    public final Class type;
    
    public final Predicate predicate;
    
    public ClassPredicate(Class type, Predicate predicate) {
        this.type = type;
        this.predicate = predicate;
    }
    
    @Override
    public final boolean test(Object object) {
        // The order is type, predicate, object, and the object goes on uncast, so a value of any
        // type reaches sqch.
        return IntentSanitizer.Builder.sqch(type, predicate, object);
    }
    
    @SuppressLint("MissingNullability")
    @Override
    public Predicate and(@SuppressLint("MissingNullability") Predicate other) {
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
