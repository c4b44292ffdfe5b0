/*
 * Holds the data for an organization's group listing: a header, a subheader, and the official and
 * non-official groups as two lists. Equality covers all four fields, with the lists compared
 * element by element in order by List.equals. hashCode mixes the same four fields, so equal
 * instances hash alike.
 */
package app.group4;

import com.pridalor.core.model.group.Group;

import java.util.List;
import java.util.Objects;

public final class OrganizationGroupData {
    private String header;
    private String subHeader;
    /**
     * The fields are not final, yet only the constructor assigns them here, so an instance keeps
     * the lists it was built with.
     */
    private List<Group> officialGroups;
    private List<Group> nonOfficialGroups;

    public OrganizationGroupData(String header, String subHeader, List<Group> officialGroups, List<Group> nonOfficialGroups) {
        this.header = header;
        this.subHeader = subHeader;
        this.officialGroups = officialGroups;
        this.nonOfficialGroups = nonOfficialGroups;
    }

    public String getHeader() {
        return this.header;
    }

    public List<Group> getNonOfficialGroups() {
        return this.nonOfficialGroups;
    }

    public List<Group> getOfficialGroups() {
        return this.officialGroups;
    }

    public String getSubHeader() {
        return this.subHeader;
    }

    @Override
    public boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrganizationGroupData)) {
            return false;
        }
        OrganizationGroupData organizationGroupData = (OrganizationGroupData) obj;
        if (!Objects.equals(this.header, organizationGroupData.header)) {
            return false;
        }
        if (!Objects.equals(this.subHeader, organizationGroupData.subHeader)) {
            return false;
        }
        // Objects.equals tolerates null lists here, unlike hashCode below.
        if (!Objects.equals(this.officialGroups, organizationGroupData.officialGroups)) {
            return false;
        }
        return Objects.equals(this.nonOfficialGroups, organizationGroupData.nonOfficialGroups);
    }

    @Override
    public int hashCode() {
        // A null header or subheader hashes as 0, but both lists are dereferenced, so a null list
        // makes hashCode throw NullPointerException.
        return ((((((this.header == null ? 0 : this.header.hashCode()) * 31) + (this.subHeader == null ? 0 : this.subHeader.hashCode())) * 31) + this.officialGroups.hashCode()) * 31) + this.nonOfficialGroups.hashCode();
    }

    @Override
    public String toString() {
        return "OrganizationGroupData(header=" + this.header + ", subHeader=" + this.subHeader + ", officialGroups=" + this.officialGroups + ", nonOfficialGroups=" + this.nonOfficialGroups + ")";
    }
}
