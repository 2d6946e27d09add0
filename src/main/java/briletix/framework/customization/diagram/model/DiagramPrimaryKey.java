/*
 * Stores a table's primary key as a row of BRILETIX_PRIMARY_KEY, one-to-one with its DiagramTable,
 * with the key's columns held as DiagramPrimaryKeyColumn rows.
 */
package briletix.framework.customization.diagram.model;

import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * The primary key of one table, listing its columns by position.
 */
@Entity
@Table(name = "BRILETIX_PRIMARY_KEY")
public class DiagramPrimaryKey {

    @Id
    @Column(name = "primary_key_id", length = 36)
    private String id;

    /**
     * Required owning side of the one-to-one; table_id joins the key to its table.
     */
    @OneToOne(optional = false)
    @JoinColumn(name = "table_id", referencedColumnName = "table_id")
    private DiagramTable table;

    /**
     * Inverse side, so each key column must point back to this key, as DiagramSeeds.primaryKey
     * does. Only PERSIST cascades: storing a new key stores its columns, but removing it does not
     * remove them.
     */
    @OneToMany(mappedBy = "primaryKey", cascade = CascadeType.PERSIST)
    private Collection<DiagramPrimaryKeyColumn> columns;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DiagramTable getTable() {
        return table;
    }

    public void setTable(DiagramTable table) {
        this.table = table;
    }

    public Collection<DiagramPrimaryKeyColumn> getColumns() {
        return columns;
    }

    public void setColumns(Collection<DiagramPrimaryKeyColumn> columns) {
        this.columns = columns;
    }
}
