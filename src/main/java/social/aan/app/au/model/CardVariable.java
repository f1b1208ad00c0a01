/*
 * Names placeholder tokens; each constant's toString returns its brace-wrapped token text, such as
 * {year} for year or {system_title} for systemTitle.
 */
package social.aan.app.au.model;

public enum CardVariable {
    year {
        @Override
        public String toString() {
            return "{year}";
        }
    },

    systemTitle {
        @Override
        public String toString() {
            return "{system_title}";
        }
    },

    stateExam {
        @Override
        public String toString() {
            return "{state_exam}";
        }
    },

    major {
        @Override
        public String toString() {
            return "{major}";
        }
    }
}
