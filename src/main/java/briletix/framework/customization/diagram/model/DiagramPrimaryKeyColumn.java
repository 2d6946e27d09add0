/*
 * Persistent link from a primary key to one diagram column, with an integer position giving its
 * place in the key. Builder sets only id, column and position. primaryKey has to be set through
 * setPrimaryKey before the row is persisted.
 */
package briletix.framework.customization.diagram.model;

import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "BRILETIX_PRIMARY_KEY_COLUMN")
public class DiagramPrimaryKeyColumn {

    @Id
    @Column(name = "primary_key_column_id", length = 36)
    private String id;

    /**
     * Non-optional, so the persistence provider refuses to persist an entry whose column is still
     * null.
     */
    @ManyToOne(optional = false)
    @JoinColumn(name = "column_id", referencedColumnName = "column_id")
    private DiagramColumn column;

    /**
     * Stored as given; nothing in this class fills in a null position.
     */
    @Column(name = "position")
    private Integer position;

    /**
     * Non-optional and holds the primary_key_id join column, so an entry left without a primary
     * key cannot be persisted.
     */
    @ManyToOne(optional = false)
    @JoinColumn(name = "primary_key_id", referencedColumnName = "primary_key_id")
    private DiagramPrimaryKey primaryKey;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DiagramColumn getColumn() {
        return column;
    }

    public void setColumn(DiagramColumn column) {
        this.column = column;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public DiagramPrimaryKey getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(DiagramPrimaryKey primaryKey) {
        this.primaryKey = primaryKey;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private String id;
        private DiagramColumn column;
        private Integer position;

        /**
         * Default id is a random UUID, 36 characters long to match the id column.
         */
        private Builder() {
            id = UUID.randomUUID().toString();
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setColumn(DiagramColumn column) {
            this.column = column;
            return this;
        }

        public Builder setPosition(Integer position) {
            this.position = position;
            return this;
        }

        /**
         * Field order in build makes no difference, since each setter only assigns.
         */
        public DiagramPrimaryKeyColumn build() {
            DiagramPrimaryKeyColumn diagramPrimaryKeyColumn = new DiagramPrimaryKeyColumn();

            diagramPrimaryKeyColumn.setPosition(position);
            diagramPrimaryKeyColumn.setColumn(column);
            diagramPrimaryKeyColumn.setId(id);

            return diagramPrimaryKeyColumn;
        }
    }
}
