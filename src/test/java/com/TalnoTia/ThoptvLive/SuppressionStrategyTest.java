/*
 * Checks that SuppressionStrategy attaches the second exception to the first as a suppressed
 * exception, and that null arguments fail with a NullPointerException naming the parameter. With
 * both arguments null the message names cause, which shows cause is checked before exception.
 */
package com.TalnoTia.ThoptvLive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.suppress.SuppressionStrategy;

import org.junit.Test;

public class SuppressionStrategyTest {

    @Test
    public void recordsSuppressedExceptionAndChecksCauseFirst() {
        Exception cause = new Exception("cause");
        Exception exception = new Exception("exception");
        new SuppressionStrategy().addSuppressed(cause, exception);
        // Exactly one suppressed entry, the second argument, is recorded on the cause.
        assertArrayEquals(new Throwable[]{exception}, cause.getSuppressed());

        NullPointerException refused = assertThrows(NullPointerException.class, () -> new SuppressionStrategy().addSuppressed(null, null));
        assertTrue(refused.getMessage().endsWith("parameter cause"));
        refused = assertThrows(NullPointerException.class, () -> new SuppressionStrategy().addSuppressed(cause, null));
        assertTrue(refused.getMessage().endsWith("parameter exception"));
    }
}
