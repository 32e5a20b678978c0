/*
 * Holds the ext type constants of courses and of extra nines as enums whose toString gives the
 * stored lowercase value. The outer class and its nested holders have private constructors, so
 * only their enums are ever used.
 */
package com.nordatra.golf.db;

/**
 * Names shared by the tables of the local database. The ext type of a course tells which service
 * its external id belongs to; its string form is the value the server sends and the screens
 * compare against ("oobgolf", "yourgolf", "yourgolf2").
 */
public final class Golf {

    private Golf() {
    }

    public static final class Course {
        private Course() {
        }

        /**
         * toString gives the stored value, but name() still gives the Java constant:
         * YourGolf2.toString() is "yourgolf2", while YourGolf2.name() is "YourGolf2", so compare
         * with toString or String.valueOf.
         */
        public enum ExtType {
            OobGolf("oobgolf"),
            YourGolf("yourgolf"),
            YourGolf2("yourgolf2");

            private final String value;

            ExtType(String value) {
                this.value = value;
            }

            @Override
            public String toString() {
                return value;
            }
        }
    }

    public static final class CourseExtras9 {
        private CourseExtras9() {
        }

        /**
         * Extra nines have only two constants here, so "yourgolf2" has no matching value in this
         * enum.
         */
        public enum ExtType {
            OobGolf("oobgolf"),
            YourGolf("yourgolf");

            private final String value;

            ExtType(String value) {
                this.value = value;
            }

            @Override
            public String toString() {
                return value;
            }
        }
    }
}
