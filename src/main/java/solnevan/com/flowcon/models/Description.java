/*
 * Holds a description name and a links array that the constructor always rebuilds with length
 * four.
 */
package solnevan.com.flowcon.models;

public class Description {
    public String descriptionName;
    public String[] links;

    public Description(String descriptionName, String[] links) {
        this.links=new String[4];
        this.descriptionName = descriptionName;
        this.links = links;

        int i=0;
        String[] linkss = new String[4];
        // Copies the given links into the first slots; more than four links throw
        // ArrayIndexOutOfBoundsException.
        for (; i < links.length; i++) {
            linkss[i] = links[i];
        }

        // With two or more links, the first is also put in slot 3, replacing any fourth link:
        // {"a","b"} becomes {"a","b",null,"a"}.
        if (links.length>1){
          linkss[3] =links[0];
        }

        this.links = linkss;
    }
}
