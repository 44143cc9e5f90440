#!/usr/bin/perl
# aapt1-compat.pl FW_ATTRS_FILE RES_DIR
# Rewrites an AAR's res/ copy (in place) so that aapt v1 linked against framework-res API 29 accepts it:
#  - <id name="x"/>                        -> <item type="id" name="x"/>      (aapt2-only syntax)
#  - <macro name="m">v</macro>, @macro/m   -> v inlined, macro removed         (aapt2-only)
#  - <attr format=".." name="android:x"/>  -> format dropped (aapt v1: "already defined")
#  - android:x unknown to API 29 (lStar, ...) -> the <attr>, <item> or XML attribute is removed
use strict; use warnings;
my ($attrs, $res) = @ARGV;
my %ok; open my $fh, '<', $attrs or die "$attrs: $!"; while (<$fh>) { chomp; $ok{$_} = 1 } close $fh;
my @files;   # perl-base only (no File::Find)
sub walk { my $d = shift; opendir my $h, $d or die "$d: $!"; for (grep { !/^\.\.?$/ } readdir $h) { my $p = "$d/$_"; if (-d $p) { walk($p) } elsif (/\.xml$/) { push @files, $p } } closedir $h }
walk($res);
sub slurp { local $/; open my $f, '<', $_[0] or die; my $s = <$f>; close $f; $s }
my %macro;
for my $f (grep { m{/values[^/]*/[^/]+$} } @files) {
  my $s = slurp($f);
  while ($s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $macro{$1} = $2 }
}
for (1..5) { for my $k (keys %macro) { $macro{$k} =~ s{\@macro/(\w+)}{ $macro{$1} // "\@macro/$1" }ge } }
for my $f (@files) {
  my $s = slurp($f); my $o = $s;
  $s =~ s{\s*<macro\s+name="[^"]+"\s*>.*?</macro>}{}gs;
  $s =~ s{\@macro/(\w+)}{ exists $macro{$1} ? $macro{$1} : die "unknown macro $1 in $f" }ge;
  $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;  # aapt2-only
  $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  $s =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
  $s =~ s{(\s*)<attr\s+([^>]*?)name="android:(\w+)"([^>]*?)/>}{
      my ($ws, $a, $n, $b) = ($1, $2, $3, $4);
      $ok{$n} ? do { my $x = "$a$b"; $x =~ s/format="[^"]*"\s*//g; $x =~ s/\s+$//; "$ws<attr name=\"android:$n\"" . ($x =~ /\S/ ? " $x" : "") . "/>" } : ""
    }ge;
  $s =~ s{\s*<item\s+name="android:(\w+)"[^>]*?(?:/>|>.*?</item>)}{ $ok{$1} ? $& : "" }gse;
  $s =~ s{="\@id/}{="\@+id/}g unless $f =~ m{/values[^/]*/};   # aapt v1 wants forward ids declared
  $s =~ s{\s+android:(\w+)="[^"]*"}{ $ok{$1} ? $& : "" }ge;
  if ($s ne $o) { open my $w, '>', $f or die; print $w $s; close $w }
}
