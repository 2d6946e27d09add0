/*
 * Maps each column of a diagram table to one row of BRILETIX_COLUMN, tied to its DiagramTable by
 * the required table_id join. Plain getters and setters expose all its state to the store and the
 * tests.
 */
package briletix.framework.customization.diagram.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * One column of a diagram table, mapped as a field of the table's entity. sqlType is a
 * java.sql.Types code.
 */
@Entity
@Table(name = "BRILETIX_COLUMN")
public class DiagramColumn {

    /**
     * Assigned by the caller, not generated; DiagramSeeds gives each column a random UUID string,
     * whose 36 characters fill this length exactly.
     */
    @Id
    @Column(name = "column_id", length = 36)
    private String id;

    /**
     * Owning side of the table link, declared non-optional, so table_id is expected to be set
     * before the column is stored.
     */
    @ManyToOne(optional = false)
    @JoinColumn(name = "table_id", referencedColumnName = "table_id")
    private DiagramTable table;

    /**
     * Name of the field in the generated entity; the mapping tests show CUSTOMER_NAME and Id
     * turning into the lower-camel fields customerName and id.
     */
    @Column(name = "property_name")
    private String propertyName;

    @Column(name = "column_name")
    private String columnName;

    @Column(name = "sql_type")
    private Integer sqlType;

    /**
     * Length of the column, paired with decimals as scale; a DECIMAL total seeded with 10 and 2
     * comes out as a Double field.
     */
    @Column(name = "size")
    private Integer size;

    @Column(name = "decimals")
    private Integer decimals;

    /**
     * Zero-based order within the table; three columns added in turn read back as 0, 1 and 2, and
     * a custom field added after two seeded columns gets 2.
     */
    @Column(name = "position")
    private Integer position;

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

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public Integer getSqlType() {
        return sqlType;
    }

    public void setSqlType(Integer sqlType) {
        this.sqlType = sqlType;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Integer getDecimals() {
        return decimals;
    }

    public void setDecimals(Integer decimals) {
        this.decimals = decimals;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }
}
