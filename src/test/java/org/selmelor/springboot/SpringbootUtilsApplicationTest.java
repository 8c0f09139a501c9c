/*
 * Passes when the application's main method runs with no arguments without throwing.
 */
package org.selmelor.springboot;

import org.junit.jupiter.api.Test;

class SpringbootUtilsApplicationTest {
    @Test
    void starts() {
        SpringbootUtilsApplication.main(new String[0]);
    }
}
