/*
 * Lets an implementer be handed a Pbs through a single setter.
 */
package com.ixnetra.essp.pms.pbs;

public interface PbsSetInterface
{
    public void setPbs(Pbs pbs);
}
