/*
 * Maps one schema to a row of BRILETIX_SCHEMA, the level between a schema group and its tables.
 */
package briletix.framework.customization.diagram.model;

import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * A schema of a schema group, holding diagram tables.
 */
@Entity
@Table(name = "BRILETIX_SCHEMA")
public class DiagramSchema {

    @Id
    @Column(name = "schema_id", length = 36)
    private String id;

    /**
     * Required owner; schema_group_id joins the schema to its group.
     */
    @ManyToOne(optional = false)
    @JoinColumn(name = "schema_group_id", referencedColumnName = "schema_group_id")
    private DiagramSchemaGroup schemaGroup;

    /**
     * Inverse side of the tables' schema link: once read back, it holds the tables that point to
     * this schema. PERSIST cascades, so storing a new schema also stores its new tables.
     */
    @OneToMany(mappedBy = "schema", cascade = CascadeType.PERSIST)
    private Collection<DiagramTable> tables;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DiagramSchemaGroup getSchemaGroup() {
        return schemaGroup;
    }

    public void setSchemaGroup(DiagramSchemaGroup schemaGroup) {
        this.schemaGroup = schemaGroup;
    }

    public Collection<DiagramTable> getTables() {
        return tables;
    }

    public void setTables(Collection<DiagramTable> tables) {
        this.tables = tables;
    }
}
