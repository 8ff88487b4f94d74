/*
 * Tests a Uri against a stored UriMatcher by handing both to UriMatcherCompat.sq and returning its
 * answer; and, or and negate come from PredicateUtils.
 */
package app.compat.intent;

import android.annotation.SuppressLint;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

import app.compat.predicate.PredicateUtils;

public final class UriMatcherPredicate implements Predicate {
    
    /**
     * The constructor stores the caller's reference, so URIs added to that matcher later are seen
     * by later tests.
     */
    public final UriMatcher matcher;
    
    public UriMatcherPredicate(UriMatcher matcher) {
        this.matcher = matcher;
    }
    
    @Override
    public final boolean test(Object object) {
        // The matcher goes first, then the cast Uri; a non-Uri argument throws ClassCastException.
        return UriMatcherCompat.sq(matcher, (Uri)object);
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
