/*
 * Pairs a join status string with a count, compared and hashed by both fields; the status may be
 * null, which hashes as 0.
 */
package app.group4;

import java.util.Objects;

public final class JoinGroupStatusCount {
    private final String joinStatus;
    private final int count;

    public JoinGroupStatusCount(String joinStatus, int count) {
        this.joinStatus = joinStatus;
        this.count = count;
    }

    @Override
    public boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JoinGroupStatusCount)) {
            return false;
        }
        JoinGroupStatusCount joinGroupStatusCount = (JoinGroupStatusCount) obj;
        // The string comparison tolerates null, so two null statuses with equal counts are equal.
        if (!Objects.equals(this.joinStatus, joinGroupStatusCount.joinStatus)) {
            return false;
        }
        return this.count == joinGroupStatusCount.count;
    }

    @Override
    public int hashCode() {
        // Example: a null status and count 3 give 0 * 31 + 3 = 3.
        return ((this.joinStatus == null ? 0 : this.joinStatus.hashCode()) * 31) + Integer.hashCode(this.count);
    }

    @Override
    public String toString() {
        return "JoinGroupStatusCount(joinStatus=" + this.joinStatus + ", count=" + this.count + ")";
    }
}
